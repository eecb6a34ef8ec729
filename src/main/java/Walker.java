import javax.microedition.lcdui.Graphics;

public class Walker {

    GameState sys;
    int x, y;
    int f; //frame
    int phase;
    Walker(GameState sys,int x,int y){
        this.sys=sys;
        this.x=x;
        this.y=y;
    }
    int px, py;
    int moveCount;
    boolean moving;

    public void paint(Graphics g){

        if(sys.passActive&&!sys.playPhaseComplete){//---------pass sequencing
             int m1=0,m2=0;
            if(sys.passTaken){

                if(sys.activePlayer==0){m1=1;m2=2;}else if(sys.activePlayer==1){m1=0;m2=2;}else if(sys.activePlayer==2){m1=0;m2=1;}
                
                if(sys.plyr[sys.activePlayer].state==1&&!moving){
                    
                    if(sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m2].x){
                        if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
                            sys.plyr[m1].targeted=true;
                        }else if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                        sys.plyr[m2].targeted=true;

                        }
                    }else if(sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m2].x){
                        if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){

                            sys.plyr[sys.activePlayer].x = sys.plyr[sys.activePlayer].x - (15-(sys.ball.x - sys.plyr[sys.activePlayer].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
                            sys.plyr[m1].targeted=true;
                            sys.plyr[sys.activePlayer].state=2;                                   
                    }else if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                            sys.plyr[sys.activePlayer].x = sys.plyr[sys.activePlayer].x - (15-(sys.ball.x - sys.plyr[sys.activePlayer].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                sys.plyr[m2].targeted=true;
                sys.plyr[sys.activePlayer].state=2;
                    }
                }else if(sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m2].x&&sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                        sys.plyr[m2].targeted=true;
                    }
                          

            }else if(sys.plyr[sys.activePlayer].state==2 &&!moving){
                   if(sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m2].x){
                    if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
                            sys.plyr[m1].targeted=true;
                    }else if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                sys.plyr[m2].targeted=true;
                    }
                   }else if(sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m2].x){
                    if(sys.fx+sys.plyr[m1].x>sys.fx+sys.plyr[m2].x){
                        sys.plyr[sys.activePlayer].x = sys.plyr[sys.activePlayer].x + (15-(sys.plyr[sys.activePlayer].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
            sys.plyr[m1].targeted=true;
        sys.plyr[sys.activePlayer].state=1;
                
                    }else if(sys.fx+sys.plyr[m1].x<sys.fx+sys.plyr[m2].x){
                        sys.plyr[sys.activePlayer].x = sys.plyr[sys.activePlayer].x + (15-(sys.plyr[sys.activePlayer].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
            sys.plyr[m2].targeted=true;
        sys.plyr[sys.activePlayer].state=1;

                    }
                  }else if(sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m1].x&&sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fx+sys.plyr[sys.activePlayer].x<sys.fx+sys.plyr[m2].x&&sys.fx+sys.plyr[sys.activePlayer].x>sys.fx+sys.plyr[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                        sys.plyr[m2].targeted=true;
                    }

            }else if(sys.plyr[sys.activePlayer].state==3&&!moving){
                 if(sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m1].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m2].offsetY){
                    if(sys.fy+sys.plyr[m1].offsetY>sys.fy+sys.plyr[m2].offsetY){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
                            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[m1].offsetY<sys.fy+sys.plyr[m2].offsetY){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                sys.plyr[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m1].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m2].offsetY){
                    if(sys.fy+sys.plyr[m1].offsetY<sys.fy+sys.plyr[m2].offsetY){
                        sys.plyr[sys.activePlayer].offsetY = sys.plyr[sys.activePlayer].offsetY - (5-(sys.ball.y - sys.plyr[sys.activePlayer].offsetY));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
            sys.plyr[m1].targeted=true;
        sys.plyr[sys.activePlayer].state=4;
                
                    }else if(sys.fy+sys.plyr[m1].offsetY>sys.fy+sys.plyr[m2].offsetY){
                        sys.plyr[sys.activePlayer].offsetY = sys.plyr[sys.activePlayer].offsetY - (5-(sys.ball.y - sys.plyr[sys.activePlayer].offsetY));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
            sys.plyr[m2].targeted=true;
        sys.plyr[sys.activePlayer].state=4;

                    }
                }else if(sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m1].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m2].offsetY){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
                            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m2].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m1].offsetY){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                sys.plyr[m2].targeted=true;
                    }

          }else if(sys.plyr[sys.activePlayer].state==4&&!moving){

                if(sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m1].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m2].offsetY){
                    if(sys.fy+sys.plyr[m1].offsetY<sys.fy+sys.plyr[m2].offsetY){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[m1].offsetY>sys.fy+sys.plyr[m2].offsetY){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                sys.plyr[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m1].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m2].offsetY){
                    if(sys.fy+sys.plyr[m1].offsetY>sys.fy+sys.plyr[m2].offsetY){
                        sys.plyr[sys.activePlayer].offsetY = sys.plyr[sys.activePlayer].offsetY + (20-(sys.plyr[sys.activePlayer].offsetY - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
            sys.plyr[m1].targeted=true;
        sys.plyr[sys.activePlayer].state=3;

                    }else if(sys.fy+sys.plyr[m1].offsetY<sys.fy+sys.plyr[m2].offsetY){
                        sys.plyr[sys.activePlayer].offsetY = sys.plyr[sys.activePlayer].offsetY + (20-(sys.plyr[sys.activePlayer].offsetY - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
            sys.plyr[m2].targeted=true;
        sys.plyr[sys.activePlayer].state=3;
                    }
                }else if(sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m1].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m2].offsetY){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m1].x,sys.fy+sys.plyr[m1].offsetY);
            sys.plyr[m1].targeted=true;
                    }else if(sys.fy+sys.plyr[sys.activePlayer].offsetY<sys.fy+sys.plyr[m2].offsetY&&sys.fy+sys.plyr[sys.activePlayer].offsetY>sys.fy+sys.plyr[m1].offsetY){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[m2].x,sys.fy+sys.plyr[m2].offsetY);
                        sys.plyr[m2].targeted=true;
                    }

            }

            }else if(sys.aiPassTaken){
                 if(sys.oppFront==0){m1=1;m2=2;}else if(sys.oppFront==1){m1=0;m2=2;}else if(sys.oppFront==2){m1=0;m2=1;}

                if(sys.plyr1[sys.oppFront].dir==1&&!moving){

                    if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x){
                        if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
                            sys.plyr1[m1].targeted=true;
                        }else if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                        sys.plyr1[m2].targeted=true;

                        }
                    }else if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x){
                        if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){

                            sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x - (15-(sys.ball.x - sys.plyr1[sys.oppFront].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
                            sys.plyr1[m1].targeted=true;
                            sys.plyr1[sys.oppFront].dir=2;
                    }else if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                            sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x - (15-(sys.ball.x - sys.plyr1[sys.oppFront].x));
                            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                sys.plyr1[m2].targeted=true;
                sys.plyr1[sys.oppFront].dir=2;
                    }
                }else if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                        sys.plyr1[m2].targeted=true;
                    }


            }else if(sys.plyr1[sys.oppFront].dir==2 &&!moving){
                   if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x){
                    if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
                            sys.plyr1[m1].targeted=true;
                    }else if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                sys.plyr1[m2].targeted=true;
                    }
                   }else if(sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x){
                    if(sys.fx+sys.plyr1[m1].x>sys.fx+sys.plyr1[m2].x){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x + (15-(sys.plyr1[sys.oppFront].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
            sys.plyr1[m1].targeted=true;
        sys.plyr1[sys.oppFront].dir=1;

                    }else if(sys.fx+sys.plyr1[m1].x<sys.fx+sys.plyr1[m2].x){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x + (15-(sys.plyr1[sys.oppFront].x - sys.ball.x));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
            sys.plyr1[m2].targeted=true;
        sys.plyr1[sys.oppFront].dir=1;

                    }
                  }else if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m1].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m2].x){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fx+sys.plyr1[sys.oppFront].x<sys.fx+sys.plyr1[m2].x&&sys.fx+sys.plyr1[sys.oppFront].x>sys.fx+sys.plyr1[m1].x){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                        sys.plyr1[m2].targeted=true;
                    }

            }else if(sys.plyr1[sys.oppFront].dir==3&&!moving){
                 if(sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m1].Y&&sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m2].Y){
                    if(sys.fy+sys.plyr1[m1].Y>sys.fy+sys.plyr1[m2].Y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
                            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[m1].Y<sys.fy+sys.plyr1[m2].Y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                sys.plyr1[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m1].Y&&sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m2].Y){
                    if(sys.fy+sys.plyr1[m1].Y<sys.fy+sys.plyr1[m2].Y){
                        sys.plyr1[sys.oppFront].Y = sys.plyr1[sys.oppFront].Y - (5-(sys.ball.y - sys.plyr1[sys.oppFront].Y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
            sys.plyr1[m1].targeted=true;
        sys.plyr1[sys.oppFront].dir=4;

                    }else if(sys.fy+sys.plyr1[m1].Y>sys.fy+sys.plyr1[m2].Y){
                        sys.plyr1[sys.oppFront].Y = sys.plyr1[sys.oppFront].Y - (5-(sys.ball.y - sys.plyr1[sys.oppFront].Y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
            sys.plyr1[m2].targeted=true;
        sys.plyr1[sys.oppFront].dir=4;

                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m1].Y&&sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m2].Y){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
                            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m2].Y&&sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m1].Y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                sys.plyr1[m2].targeted=true;
                    }

          }else if(sys.plyr1[sys.oppFront].dir==4&&!moving){

                if(sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m1].Y&&sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m2].Y){
                    if(sys.fy+sys.plyr1[m1].Y<sys.fy+sys.plyr1[m2].Y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[m1].Y>sys.fy+sys.plyr1[m2].Y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                sys.plyr1[m2].targeted=true;
                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m1].Y&&sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m2].Y){
                    if(sys.fy+sys.plyr1[m1].Y>sys.fy+sys.plyr1[m2].Y){
                        sys.plyr1[sys.oppFront].Y = sys.plyr1[sys.oppFront].Y + (20-(sys.plyr1[sys.oppFront].Y - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
            sys.plyr1[m1].targeted=true;
        sys.plyr1[sys.oppFront].dir=3;

                    }else if(sys.fy+sys.plyr1[m1].Y<sys.fy+sys.plyr1[m2].Y){
                        sys.plyr1[sys.oppFront].Y = sys.plyr1[sys.oppFront].Y + (20-(sys.plyr1[sys.oppFront].Y - sys.ball.y));
            move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
            sys.plyr1[m2].targeted=true;
        sys.plyr1[sys.oppFront].dir=3;
                    }
                }else if(sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m1].Y&&sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m2].Y){
                       move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m1].x,sys.fy+sys.plyr1[m1].Y);
            sys.plyr1[m1].targeted=true;
                    }else if(sys.fy+sys.plyr1[sys.oppFront].Y<sys.fy+sys.plyr1[m2].Y&&sys.fy+sys.plyr1[sys.oppFront].Y>sys.fy+sys.plyr1[m1].Y){
                        move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[m2].x,sys.fy+sys.plyr1[m2].Y);
                        sys.plyr1[m2].targeted=true;
                    }

            }

            }

            if(phase==1){
                        advance();
                    }
                    else if(phase==2){
                        sys.passActive=false;
                        sys.passTaken=false;
                        moving=false;
                        sys.plyr[0].targeted=false;
                        sys.plyr[1].targeted=false;
                        sys.plyr[2].targeted=false;
                        phase=0;
                    }else if(phase==3){
                        sys.passActive=false;
                        sys.aiPassTaken=false;
                        moving=false;
                        sys.plyr1[0].targeted=false;
                        sys.plyr1[1].targeted=false;
                        sys.plyr1[2].targeted=false;
                        phase=0;
                    }
        }

        else if(sys.penalty&&!sys.playPhaseComplete){//---------penalty sequencing

            if(!moving&&sys.penaltyTaken){
                if(!sys.secondHalf){
                    if(sys.fx+sys.ball.x <= 264+sys.fx){
                            if(sys.fy+sys.ball.y <= 166+sys.fy){
                                 sys.dodgedir=1;
                            }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                 sys.dodgedir=2;
                            }
                           else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                    sys.dodgedir=3;
                            }
                    }else if(sys.fx+sys.ball.x > 264+sys.fx){
                            sys.dodgedir=4;
                        }

                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+52-10,sys.fy+208-30);
                    if(sys.plyr[sys.activePlayer].state!=1){
                        sys.plyr[sys.activePlayer].x = sys.plyr[sys.activePlayer].x + (15-(sys.plyr[sys.activePlayer].x - sys.ball.x));
                        sys.plyr[sys.activePlayer].offsetY = sys.ball.y+10  ;
                        sys.plyr[sys.activePlayer].state=1;
                    }

                    if (sys.plyr[sys.activePlayer].x < 190) {
                        sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                        if(sys.goalInd!=1){sys.goalInd=2;}
                        if (sys.goalInd == 1) {sys.score1++;
                        }
                    }else if(sys.plyr[sys.activePlayer].x <= 260){
                        sys.goalInd=(Math.abs(sys.random.nextInt()%4)+ 1);
                        if(sys.goalInd!=1){ sys.goalInd=2;}else{sys.score1++;}
                    }else if(sys.plyr[sys.activePlayer].x > 260) {
                        sys.goalInd=2;
                    }
                    sys.gameMode=1;
                }else if(sys.secondHalf){
                    if(sys.fx+sys.ball.x >= 264+sys.fx){
                            if(sys.fy+sys.ball.y <= 166+sys.fy){
                                 sys.dodgedir=1;
                            }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                 sys.dodgedir=2;
                            }
                           else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                    sys.dodgedir=3;
                            }
                    }else if(sys.fx+sys.ball.x < 264+sys.fx){
                            sys.dodgedir=4;
                        }
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx-42+528,sys.fy+208-30);
                    if(sys.plyr[sys.activePlayer].state!=2){
                        sys.plyr[sys.activePlayer].x = sys.plyr[sys.activePlayer].x - (15-(sys.ball.x - sys.plyr[sys.activePlayer].x));
                        sys.plyr[sys.activePlayer].offsetY = sys.ball.y+10  ;
                        sys.plyr[sys.activePlayer].state=2;

                        
                    }

                    if (sys.plyr[sys.activePlayer].x > 338) {
                        sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                        if(sys.goalInd!=1){sys.goalInd=2;}
                        if (sys.goalInd == 1) {sys.score1++;
                        }
                    }else if(sys.plyr[sys.activePlayer].x>=270){
                      sys.goalInd=(Math.abs(sys.random.nextInt()%4)+ 1);
                        if(sys.goalInd!=1){ sys.goalInd=2;}else{sys.score1++;}
                    }else if(sys.plyr[sys.activePlayer].x < 270) {
                        sys.goalInd=2;
                    }
                    sys.gameMode=2;
                }

            }else if(!moving&&sys.aiShot){
                if(!sys.secondHalf){
                    if(sys.fx+sys.ball.x >= 264+sys.fx){
                        if(sys.fy+sys.ball.y <= 166+sys.fy){
                                sys.dodgedir=1;
                        }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                sys.dodgedir=2;
                            }
                       else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                sys.dodgedir=3;
                        }
                    }else if(sys.fx+sys.ball.x < 264+sys.fx){
                            sys.dodgedir=4;
                        }

                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx-42+528,sys.fy+208-30);
                    if(sys.plyr1[sys.oppFront].dir!=2){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x - (15-(sys.ball.x - sys.plyr1[sys.oppFront].x));
                        sys.plyr1[sys.oppFront].Y = sys.ball.y+10  ;
                        sys.plyr1[sys.oppFront].dir=2;
                    }

                    sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                    if(sys.goalInd!=1){sys.goalInd=2;}
                    if (sys.goalInd == 1) {sys.score2++;}
                    sys.gameMode=2;
                }else if(sys.secondHalf){
                    if(sys.fx+sys.ball.x <= 264+sys.fx){
                        if(sys.fy+sys.ball.y <= 166+sys.fy){
                                sys.dodgedir=1;
                        }else if(sys.fy+sys.ball.y > 166+sys.fy && sys.fy+sys.ball.y < 256+sys.fy){
                                sys.dodgedir=2;
                            }
                       else if(sys.fy+sys.ball.y >= 256+sys.fy){
                                sys.dodgedir=3;
                        }
                    }else if(sys.fx+sys.ball.x > 264+sys.fx){
                            sys.dodgedir=4;
                        }
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+52-10,sys.fy+208-30);
                    if(sys.plyr1[sys.oppFront].dir!=1){
                        sys.plyr1[sys.oppFront].x = sys.plyr1[sys.oppFront].x + (15-(sys.plyr1[sys.oppFront].x - sys.ball.x));
                        sys.plyr1[sys.oppFront].Y = sys.ball.y+10  ;
                        sys.plyr1[sys.oppFront].dir=1;
                    }


                    sys.goalInd=(Math.abs(sys.random.nextInt()%3)+ 1);
                    if(sys.goalInd!=1){sys.goalInd=2;}
                    if (sys.goalInd == 1) {sys.score2++;}

                    sys.gameMode=1;
                }
            }

                            if (moveCount > 0) {
                            advance();
                            moveCount--;
                            if(moveCount==1){
                                    sys.cutSceneFlag=true;
                                }
                     }else if (moveCount <= 0) {
                                moving = false;
                                sys.penalty=false;
                            }

        }
        else if(sys.shootAnimDone&&!sys.playPhaseComplete){//----------shootout sequencing

            if(sys.gameMode==1){
                if(sys.shotPower==1&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[0].x,sys.fy+sys.plyr1[0].Y);
                    sys.plyr1[0].targeted=true;
                }else if(sys.shotPower==2&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[1].x,sys.fy+sys.plyr1[1].Y);
                    sys.plyr1[1].targeted=true;
                }else if(sys.shotPower==3&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr1[2].x,sys.fy+sys.plyr1[2].Y);
                    sys.plyr1[2].targeted=true;
                }
            }else if(sys.gameMode==2){
                if(sys.shotPower==1&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[0].x,sys.fy+sys.plyr[0].offsetY);
                    sys.plyr[0].targeted=true;
                }else if(sys.shotPower==2&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[1].x,sys.fy+sys.plyr[1].offsetY);
                    sys.plyr[1].targeted=true;
                }else if(sys.shotPower==3&&!moving){
                    move(sys.fx+sys.ball.x,sys.fy+sys.ball.y,sys.fx+sys.plyr[2].x,sys.fy+sys.plyr[2].offsetY);
                    sys.plyr[2].targeted=true;
                }
            }
            if(phase==1){
                        advance();
                    }
                    else if(phase==2){
                        sys.passActive=false;
                        moving=false;
                        sys.plyr1[0].targeted=false;
                        sys.plyr1[1].targeted=false;
                        sys.plyr1[2].targeted=false;
                        sys.plyr[0].targeted=false;
                        sys.plyr[1].targeted=false;
                        sys.plyr[2].targeted=false;
                        phase=0;
                        sys.shootAnimDone=false;
                    }

        }
        if (!sys.passActive &&!sys.penalty && sys.kickMode) {//------ball reaching the left or right goal area

            if (sys.leftKeeperMoving == false) {
                                sys.leftKeeperMoving = collision(g, sys.fx + 52 + 10 - 10 - 2, sys.fy + 208 + 16 - 43, 25, 60,
                                        sys.fx + sys.ball.x - 7, sys.fy + sys.ball.y - 7, 14, 14);
                                if (sys.leftKeeperMoving) {

                                    if (sys.ball.y <= 200) {
                                        sys.keeperOffsetY = -15;
                                    } else if (sys.ball.y >= 224) {
                                        sys.keeperOffsetY = 15;
                                    } else {
                                        sys.keeperOffsetY = 0;
                                    }
                                    sys.playPhaseComplete = true;
                                    sys.gameMode = 1;
                                }
                            }
            if (sys.rightKeeperMoving == false) {
                sys.rightKeeperMoving = collision(g,sys.fx - 62 + 528 - 12,sys.fy + 208 + 16 - 43, 25,60,
                        sys.fx + sys.ball.x - 7, sys.fy + sys.ball.y - 7, 14, 14);
                if (sys.rightKeeperMoving) {
                    if (sys.ball.y <= 200) {
                        sys.keeperOffsetY = -15;
                    } else if (sys.ball.y >= 224) {
                        sys.keeperOffsetY = 15;
                    } else {
                        sys.keeperOffsetY = 0;
                    }
                    sys.playPhaseComplete = true;
                    sys.gameMode = 2;
                }
            }
        }


        if (sys.ball.x < 0) {//----------- points when ball goes out in sides
            sys.playPhaseComplete = true;
            sys.gameMode = 1;
            sys.goalPost = true;
        } else if (sys.ball.x > 528) {
            sys.playPhaseComplete = true;
            sys.gameMode = 2;
            sys.goalPost = true;
        }

        if (sys.ball.y < 0) {//----------- points when ball goes out in top/bottom
           if(sys.ball.x <=264){
               sys.playPhaseComplete = true;
                sys.gameMode = 1;
                sys.goalPost=true;
           }else if(sys.ball.x >264){
               sys.playPhaseComplete = true;
                sys.gameMode = 2;
                sys.goalPost=true;
           } 
        } else if (sys.ball.y > 416) {
                if(sys.ball.x <=264){
               sys.playPhaseComplete = true;
                sys.gameMode = 1;
                sys.goalPost=true;
           }else if(sys.ball.x >264){
               sys.playPhaseComplete = true;
                sys.gameMode = 2;
                sys.goalPost=true;
           }
        }

        if (sys.kickMode) {
           if (sys.tickfc % 2 == 0) {
                f++;
            }
            if (f > 3) {
                f = 0;
            }
        }

        if(sys.goalInd==0){//------display ball at defined positions
                        if(!sys.leftKeeperMoving&&!sys.rightKeeperMoving){
                           g.setColor(0,0,0);
                    if (sys.tickfc % 10 < 5 && sys.kickMode) {
                        g.fillArc(sys.fx + x-2, sys.fy + y-2, 7, 7, 0, 360);
                    }
                    g.drawImage(sys.ballframes[f],sys.fx + x, sys.fy + y, Graphics.HCENTER | Graphics.VCENTER);
                }else if(sys.leftKeeperMoving||sys.rightKeeperMoving){

                    if(sys.leftKeeperMoving){
                    if(sys.keeperOffsetY < 0){
                        g.drawImage(sys.ballframes[1],sys.fx + 52 + 10+ 13, sys.fy + 208  + 16-36, Graphics.HCENTER | Graphics.VCENTER);
                    }else if(sys.keeperOffsetY > 0){
                        g.drawImage(sys.ballframes[1],sys.fx + 52 + 10 + 10, sys.fy + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);
                    }else if(sys.keeperOffsetY == 0){
                        g.drawImage(sys.ballframes[1],sys.fx + 52 + 18, sys.fy + 208 + 16-20, Graphics.HCENTER | Graphics.VCENTER);
                    }
                }

                if(sys.rightKeeperMoving){
                    if(sys.keeperOffsetY < 0){
                        g.drawImage(sys.ballframes[1],sys.fx - 62 + 528 - 10, sys.fy + 208  + 16-36, Graphics.HCENTER | Graphics.VCENTER);

                    }else if(sys.keeperOffsetY > 0){
                        g.drawImage(sys.ballframes[1],sys.fx - 62 + 528 - 10, sys.fy + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);

                    }else if(sys.keeperOffsetY == 0){
                        g.drawImage(sys.ballframes[1],sys.fx - 62 + 528 - 8, sys.fy + 208 + 16-20, Graphics.HCENTER | Graphics.VCENTER);

                    }
                    }
                }
            }else if(sys.goalInd==1){
                if(sys.penalty) {
                    g.setColor(0,0,0);
                    if (sys.tickfc % 10 < 5 && sys.kickMode) {
                        g.fillArc(sys.fx + x-2, sys.fy + y-2, 7, 7, 0, 360);
                    }
                    g.drawImage(sys.ballframes[f],sys.fx + x, sys.fy + y, Graphics.HCENTER | Graphics.VCENTER);

                }else if(!sys.penalty){
                    if(sys.penaltyTaken)g.drawImage(sys.ballframes[0],sys.fx+20,sys.fy+208-20, Graphics.HCENTER | Graphics.VCENTER);
                    if(sys.aiShot)g.drawImage(sys.ballframes[0],sys.fx-20+528,sys.fy+208-20, Graphics.HCENTER | Graphics.VCENTER);

                }
            }else if(sys.goalInd==2){
                if(!sys.cutSceneFlag){
                g.setColor(0,0,0);
                    if (sys.tickfc % 10 < 5 && sys.kickMode) {
                        g.fillArc(sys.fx + x-2, sys.fy + y-2, 7, 7, 0, 360);
                    }
                g.drawImage(sys.ballframes[f],sys.fx + x, sys.fy + y, Graphics.HCENTER | Graphics.VCENTER);
                }

            }
     }

public boolean collision(Graphics g, int x, int y, int w, int h, int nx, int ny, int nw, int nh) {
        int activeCount = 0;
        if (nx > x && nx < x+w && ny > y && ny < y + h) {
            return true;
        }
        else if (nx+nw > x && nx+nw < x+w && ny > y && ny < y + h) {
            return true;
        }
        else if (nx+nw > x && nx+nw < x+w && ny+nh > y && ny+nh < y + h) {
            return true;
        }
        else if (nx > x && nx < x+w && ny+nh > y && ny+nh < y + h) {
            return true;
        }
        else if (nx+nw/2 > x && nx+nw/2 < x+w && ny+nh/2 > y && ny+nh/2 < y + h) {
            return true;
        }
        return false;
    }


    public void move(int px, int py, int dx, int dy) {//-------Set the per-step ball offsets from (px,py) toward (dx,dy)
        try {
        int speed=16;
          int ax = px - dx;
          int ay = py - dy;

             if(Math.abs(ax) > Math.abs(ay)) {
                     moveCount = Math.abs(ax / speed);
                         if(ax >= 0) {

                             this.px = speed;
                         } else if (ax < 0) {
                             this.px = -speed;
                         }
                         if (moveCount > 0) {
                             this.py = ay / moveCount;
                         }
                         else {

                             this.py = 0;
                         }
            } else if(Math.abs(ax) < Math.abs(ay)) {
                 moveCount = Math.abs(ay / speed);
                         if(moveCount > 0) {
                                this.px = ax / moveCount;
                            } else {
                                this.px = 0;
                            }
                         if(ay >= 0) {
                           this.py = speed;
                        } else if (ay < 0) {
                            this.py = -speed;
                        }

            } else if(Math.abs(ax) == Math.abs(ay)) {
                 moveCount = Math.abs(ax / speed);
                         if(ax >= 0) {
                           this.px = speed;
                        } else if (ax < 0) {
                            this.px = -speed;
                        }
                        if(ay >= 0) {
                           this.py = speed;
                        } else if (ay < 0) {
                            this.py = -speed;
                        }
            }
    }catch(Exception ex) {
        System.out.println("Exception=>>  " + ex);

    }
        moving = true;
        phase=1;
    }

    public void advance() {//----------Step the ball, scrolling the field offset within bounds
        if(px > 0){
            if(sys.fx + sys.ball.x > 440 + sys.fx ){
                sys.ball.x -= px;
                if(sys.ball.x < 440){
                    sys.ball.x = 440;
            }
        } else if(sys.fx + sys.ball.x > 88 +sys.fx){
                 sys.fx += px;
                 sys.ball.x -= px;
                if(sys.ball.x < 88){
                    sys.fx = 0;
                    sys.ball.x = 88;
            }
        }else {
            sys.ball.x -= px;
        }
        }else if(px < 0){
               if(sys.fx + sys.ball.x < 88+sys.fx){
                sys.ball.x -= px;
                if(sys.ball.x > 88){
                    sys.ball.x = 88;

            }
        } else if(sys.fx + sys.ball.x < 440+sys.fx){
                 sys.fx += px;
                 sys.ball.x -= px;
                if(sys.ball.x > 440){
                    sys.fx = -352;
                    sys.ball.x = 440;
            }
        }   else {
                sys.ball.x -= px;
            }
        }

        if(py > 0){

           if(sys.fy + sys.ball.y > 312 + sys.fy ){
                sys.ball.y -= py;
                if(sys.ball.y < 312){
                    sys.ball.y = 312;
                    System.out.println("$$$$$$$$$$$$$$$$$$$");

            }
        } else if(sys.fy + sys.ball.y > 104+ sys.fy){
                 sys.fy += py;
                 sys.ball.y -= py;
                if(sys.ball.y < 104){
                    sys.fy = 0;
                        sys.ball.y = 104;
                        System.out.println("$$$$$$$$$$$$$$$$$$$$$");

            }
        }else{
            sys.ball.y -= py;
        }
        }else if(py < 0){

            if(sys.fy+sys.ball.y < 104 + sys.fy){
                sys.ball.y -= py;
                if(sys.ball.y > 104){
                    sys.ball.y = 104;
                    System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%");
            }
        } else if(sys.fy + sys.ball.y < 312+sys.fy){
                 sys.fy += py;
                 sys.ball.y -= py;
                if(sys.ball.y > 312){
                    sys.fy = -208;
                        sys.ball.y = 312;
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%");

            }
        }   else {
                sys.ball.y -= py;
            }
        }
    }

}
